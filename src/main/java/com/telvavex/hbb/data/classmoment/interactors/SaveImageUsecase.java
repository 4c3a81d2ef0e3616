package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import rx.Observable;
import rx.functions.Func1;

/**
 * Tells the server that a picture of the class moments was saved to the phone: the saved copy's
 * MD5 (lower-case hex of the file's bytes; of the path text when there is no such file) is sent
 * as the image key. Emits the server's reply.
 */
public class SaveImageUsecase extends BaseUseCase {

    private final String mImagePath;

    public SaveImageUsecase(String imagePath) {
        mImagePath = imagePath;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.just(mImagePath).flatMap(new Func1<String, Observable<?>>() {
            @Override
            public Observable<?> call(String path) {
                try {
                    return new ClassMomentRepoImpl().saveImage(md5Of(path));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        });
    }

    private static String md5Of(String path) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile()) {
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        } else {
            digest.update(String.valueOf(path).getBytes("UTF-8"));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
