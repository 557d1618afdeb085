/*
 * Holds the mutable state of a task run, which Task.process updates and toString renders
 * compactly.
 */
package com.telnelor.task;

final class TaskStatus {
	/** Initialize as false */
	boolean failed;
	boolean pending;
	
	/** Initialize as 0 */
	int attempts;
	
	/** Initialize as false */
	boolean ready;
	
	@Override
	public final String toString() {
		String alphas = "CP", signs = "<>";
		StringBuilder sb = new StringBuilder();
		// For 2 attempts while not pending this yields C<2> P<F>; failed and ready are not shown.
		sb.append(alphas.charAt(0)).append(signs.charAt(0)).append(attempts).append(signs.charAt(1));
		sb.append(" ");
		sb.append(alphas.charAt(1)).append(signs.charAt(0)).append(pending ? "T" : "F").append(signs.charAt(1));
		
		return sb.toString();
	}
}
