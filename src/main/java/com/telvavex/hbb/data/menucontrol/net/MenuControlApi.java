package com.telvavex.hbb.data.menucontrol.net;

import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponseResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MenuControlApi {
    /**
     * The home menu switches of the logged-in account.
     */
    @GET("/sb/common/menucontrol")
    Call<MenuControlResponseResponse> getMenuControlApi();
}
