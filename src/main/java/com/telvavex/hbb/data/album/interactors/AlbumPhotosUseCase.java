/*
 * Wraps one album photo-list request: the repository and the parameter object are fixed at
 * construction, and building the observable hands that same parameter object to the repository
 * each time.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

public class AlbumPhotosUseCase extends BaseUseCase{

    private AlbumPhotosListParam mParam;

    private AlbumRepo mAlbumRepo;

    public AlbumPhotosUseCase(AlbumRepo mRepo, AlbumPhotosListParam param) {
        mParam = param;
        mAlbumRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mAlbumRepo.getAlbumPhotosList(mParam);
    }
}
