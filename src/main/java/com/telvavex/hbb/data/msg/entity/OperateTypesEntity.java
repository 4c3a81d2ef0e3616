package com.telvavex.hbb.data.msg.entity;

import java.util.List;

/**
 * The operate types of one service type that a message-centre row shows. Null or empty means every
 * operate type of that service type.
 */
public class OperateTypesEntity {

    private List<Integer> operateTypes;

    public List<Integer> getOperateTypes() {
        return operateTypes;
    }

    public void setOperateTypes(List<Integer> operateTypes) {
        this.operateTypes = operateTypes;
    }
}
