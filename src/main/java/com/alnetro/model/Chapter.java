package com.alnetro.model;

/**
 * This class allows handling library Chapter as a single
 * object.
 *
 */
public class Chapter {

    /**
     * Kept as text, so the chapter search matches it by substring rather than by value.
     */
    public String number;
    public String name;
    public String title;
    public String subtitle;
}
