/*
 * Contract for fetching a parent's group students from a request parameter.
 */
package com.telvavex.hbb.data.im.repository;

import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;

import rx.Observable;

public interface IMGroupGetStudentsRepo {
   Observable parentGetStudents(IMStudengsInfoParam param);

}
