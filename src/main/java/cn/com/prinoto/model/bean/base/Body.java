/*
 * Serializable base for response payloads; each subclass parses its own JSON text.
 */
package cn.com.prinoto.model.bean.base;

import java.io.Serializable;

public abstract class Body implements Serializable{

	private static final long serialVersionUID = 6974874134257541003L;

	public abstract Body praseJsonObj(String json);

}
