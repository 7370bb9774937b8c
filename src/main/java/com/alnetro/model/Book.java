package com.alnetro.model;

/**
 * This class allows handling library Books as a single
 * object.
 *
 */
public class Book {

    /**
     * Plain data holder; book search matches id and name, never favourite, which is non-null when
     * the book is a favourite.
     */
    public String id;
    public String name;
    public String favourite;
}
