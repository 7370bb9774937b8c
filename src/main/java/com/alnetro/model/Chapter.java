package com.alnetro.model;

/**
 * This class allows handling library Chapter as a single
 * object.
 *
 */
public class Chapter {

    /**
     * Non-null when the chapter is a favourite. Kept as text, like id, which the chapter search
     * matches by substring rather than by value.
     */
    public String favourite;
    public String name;
    public String id;
    public String bookId;
}
