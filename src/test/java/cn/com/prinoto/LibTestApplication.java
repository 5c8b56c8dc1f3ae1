package cn.com.prinoto;

// The framework's Application base with the app-specific parts left empty, for the framework tests.
public class LibTestApplication extends BaseApplication {

	@Override
	public void onMainProcessStart() {
	}

	@Override
	public String getAppName() {
		return "LenderLoan";
	}

	@Override
	public boolean isTestMode() {
		return true;
	}
}
