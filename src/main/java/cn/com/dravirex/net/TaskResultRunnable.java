package cn.com.dravirex.net;

final class TaskResultRunnable implements Runnable {

	final TaskRunner runner;

	TaskResultRunnable(TaskRunner runner) {
		this.runner = runner;
	}

	@Override
	public void run() {
		if (runner.request.isAborted()) {
			return;
		}
		if (runner.result != null) {
			runner.handler.forwardingListener.onRequestSucceeded(runner.handler, runner.result);
		} else {
			runner.handler.forwardingListener.onRequestFailed(runner.handler, runner.errorType, runner.exception);
		}
	}
}
