/*
 * Lists entity classes, and the field-name tag that marks their table columns.
 */
package com.qualedex.application.db;

/**
 * SQLITE CONFIG
 */
public class DBConfig {

    /**
     * Entity 对象扫描依据
     */
    public static final String DB_TAG = "_d";

    public static final Class<?>[] classes = {

    };

}
