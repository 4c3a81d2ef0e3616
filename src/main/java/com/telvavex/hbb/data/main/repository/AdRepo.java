package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.AdParam;

import rx.Observable;

/**
 * The top ads of the school: from the server, falling back to the local copy (NL), or the local
 * copy alone (L).
 */
public interface AdRepo {

    Observable getTopAdsNL(AdParam param);

    Observable getTopAdsL(AdParam param);
}
