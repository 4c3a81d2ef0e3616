package com.telvavex.hbb.domain.common.requestentity;

import java.io.Serializable;

/**
 * Base of the request parameter entities of the domain layer: plain fields, sent as JSON or as a
 * map of their names.
 */
public abstract class BaseParam implements Serializable {
}
