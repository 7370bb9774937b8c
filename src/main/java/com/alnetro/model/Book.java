package com.alnetro.model;

/**
 * This class allows handling library Books as a single
 * object.
 *
 */
public class Book {

    /**
     * Plain data holder; book search matches title and sanskritText, never englishText.
     */
    public String title;
    public String sanskritText;
    public String englishText;
}
