package com.alnetro.core;

/**
 * A simple enum to reflect the various layout modes in which
 * texts can be displayed.
 */
public enum LayoutMode {

	/**
	 * toString returns the label, so MULTICOLUMN prints as "MultiColumn"; the code value is stored
	 * but never read.
	 */
	SINGLECOLUMN("SingleColumn",0), MULTICOLUMN("MultiColumn",1), LISTSTYLE("ListStyle",2);
		
	 private String label;
	 @SuppressWarnings("unused")
	private int code;

	  private LayoutMode (String label,int code) 
	  { 
		  this.label = label;
		  this.code = code;
	  }

	  @Override
	  public String toString () 
	  { 
	    return label; 
	  }
}
