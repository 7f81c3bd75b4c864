/*
 * Generic mutable holder for three related values labelled table, column and type. The fields are
 * public, so the getters and setters are only one of two ways to read or replace them.
 */
package com.galvenor.fluentu.db.dao;

public class DaoTuple<T, S, R> {
    public T table;
    public S column;
    public R type;

    public DaoTuple(T table, S column, R type) {
        this.table = table;
        this.column = column;
        this.type = type;
    }

    public S getColumn() {
        return column;
    }

    public T getTable() {
        return table;
    }

    public R getType() {
        return type;
    }

    public void setColumn(S column) {
        this.column = column;
    }

    public void setTable(T table) {
        this.table = table;
    }

    public void setType(R type) {
        this.type = type;
    }
}
