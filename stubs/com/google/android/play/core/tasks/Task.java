// Stand-in for Play Core's Task: a task that is already complete, which calls each completion
// listener at once.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
	private final ResultT result;

	public Task(ResultT result) {
		this.result = result;
	}

	public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
		listener.onComplete(this);
		return this;
	}

	public boolean isSuccessful() {
		// Real tasks can fail.
		return true;
	}

	public ResultT getResult() {
		return result;
	}
}
