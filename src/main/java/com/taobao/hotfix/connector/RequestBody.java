package com.taobao.hotfix.connector;

import java.io.IOException;
import java.io.OutputStream;

public interface RequestBody {

	int writeTo(OutputStream output) throws IOException;
}
