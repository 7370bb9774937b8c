package com.alnetro.model;

/**
 * This class allows handling library Parva as a single
 * object.
 *
 */
public class Parva {

    /**
     * All fields start null until set; nothing here checks them.
     */
    public String id;
    public String url;
    public String favourite;
    public String parentId;
    public String name;
}
