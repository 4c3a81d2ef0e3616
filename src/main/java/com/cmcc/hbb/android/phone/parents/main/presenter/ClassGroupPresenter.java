/*
 * Fetches the class-group list for a ClassGroupListParam through a use case over its own
 * BabyRepoImpl. It relays success, failure and empty to an IClassGroupCallback. The transformer
 * goes to HomeListPresenter's constructor and is also kept here, and getClassGroupData hands this
 * copy to execute.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassGroupCallback;
import com.telvavex.hbb.data.baby.interactors.ClassClassGroupUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.repository.BabyRepoImpl;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

import rx.Observable;

public class ClassGroupPresenter extends HomeListPresenter {

	private BabyRepo mRepo;
	private Observable.Transformer mTransformer;

	public ClassGroupPresenter(Observable.Transformer ts){
		super(ts);
		mRepo = new BabyRepoImpl();
		mTransformer = ts;
	}

	public void getClassGroupData(ClassGroupListParam param, final IClassGroupCallback callback){
		// Each call builds a new use case, so repeated calls start separate requests. The three
		// outcomes map one-to-one onto the callback.
		ClassClassGroupUseCase useCase = new ClassClassGroupUseCase(mRepo,param);
		useCase.execute(new FeedSubscriber<List<ClassGroupEntity>>() {
			@Override
			public void onSuccess(List<ClassGroupEntity> data) {
				callback.onSuccess(data);
			}

			@Override
			public void onFailed(Throwable throwable) {
				callback.onFailed(throwable);
			}

			@Override
			public void onEmpty() {
				callback.onEmpty();
			}
		}, mTransformer);
	}
}
