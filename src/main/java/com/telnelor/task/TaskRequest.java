package com.telnelor.task;

public final class TaskRequest {
	public String name;
	Object[] args;
	
	/**
	 * Mark cancelable field
	 * 1) If true, the task runs on the executor's pool and its result is
	 *    posted to the handler
	 * 2) If false, the task runs and delivers its result on the caller's thread
	 */
	boolean cancelable;
	
	TaskRequest(String name, Object[] args) {
		// Requests start cancelable, so tasks go to the pool and post results to the handler
		// unless this is cleared.
		this.cancelable = true;	// default cancelable
		this.name = name;
		this.args = args;
	}
	
	@Override
	public final String toString() {
		// Prints for example "B<T> K<load>" for a cancelable request named "load".
		String alphas = "BK", signs = "<>";
		StringBuilder sb = new StringBuilder();
		sb.append(alphas.charAt(0)).append(signs.charAt(0)).append(cancelable ? "T" : "F").append(signs.charAt(1));
		sb.append(" ");
		sb.append(alphas.charAt(1)).append(signs.charAt(0)).append(name).append(signs.charAt(1));
		return sb.toString();
	}
}
