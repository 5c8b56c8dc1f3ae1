package cn.com.prinoto.ui.base;

import android.support.v4.app.Fragment;

/**
 * 子页面基类, 随父页面 {@link AbsBaseFragment} 暂停和恢复
 */
public abstract class AbsChildFragment extends Fragment {
}
