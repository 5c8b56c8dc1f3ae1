package com.taobao.hotfix.connector;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayBody implements RequestBody {

	private final byte[] data;

	public ByteArrayBody(byte[] data) {
		this.data = data;
	}

	@Override
	public int writeTo(OutputStream output) throws IOException {
		output.write(data);
		return data.length;
	}
}
