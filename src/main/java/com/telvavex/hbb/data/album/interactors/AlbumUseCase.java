/*
 * Wraps the album-list request around a repository given at construction; building the observable
 * just returns that repository's album-list observable.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;

import rx.Observable;

public class AlbumUseCase extends BaseUseCase {

    private AlbumRepo mAlbumRepo;

    public AlbumUseCase(AlbumRepo mRepo) {
        mAlbumRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mAlbumRepo.getAlbumList();
    }
}
