package com.telvavex.hbb.data.menucontrol.repository;

import rx.Observable;

public interface MenuControlRepo {
    /** Emits the account's MenuControlEntity. */
    Observable getMenuControl();
}
