/*
 * Fetches the menu-control data as a cold Observable: the request runs only when subscribed, on
 * whatever thread subscribes, and the response is checked before the data is emitted once and the
 * stream completes.
 */
package com.telvavex.hbb.data.menucontrol.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.menucontrol.net.MenuControlApi;
import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponseResponse;

import rx.Observable;
import rx.Subscriber;

public class MenuControlRepoImpl implements MenuControlRepo {

	private MenuControlApi mMenuControlApi;

	public MenuControlRepoImpl() {
		mMenuControlApi = RestAdapterBuilder.restAdapter().create(MenuControlApi.class);
	}

	@Override
	public Observable getMenuControl() {
		return Observable.create(new Observable.OnSubscribe<MenuControlEntity>() {
			@Override
			public void call(Subscriber<? super MenuControlEntity> subscriber) {
				try {
					// OkHttpUtils.execute returns the parsed response directly, so the request has
					// finished before the checks below run.
					MenuControlResponseResponse entity = OkHttpUtils.execute(mMenuControlApi.getMenuControlApi());
					// A return_code other than the string "0", null included, ends the stream with
					// error_msg as the message and emits nothing.
					if (!"0".equals(entity.getReturn_code())) {
						subscriber.onError(new Exception(entity.getError_msg()));
						return;
					}
					if (entity != null && entity.getData() != null) {
						subscriber.onNext(entity.getData());
						subscriber.onCompleted();
					} else {
						subscriber.onError(new Exception(entity.getError_msg()));
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
					subscriber.onError(e);
				}
			}
		});
	}
}
