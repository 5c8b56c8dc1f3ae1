// Stand-in for the device's native JPEG encoder behind YuvImage, which Robolectric lacks on this host: NV21 to JPEG with the JDK's ImageIO.
package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(YuvImage.class)
public class ShadowYuvImage
{
	@RealObject
	YuvImage image;

	@Implementation
	protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream)
	{
		byte[] nv21 = image.getYuvData();
		int width = image.getWidth();
		int height = image.getHeight();
		BufferedImage rgb = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
		for (int y = rect.top; y < rect.bottom; y++)
		{
			for (int x = rect.left; x < rect.right; x++)
			{
				int uv = width * height + (y / 2) * width + (x / 2) * 2;
				float l = nv21[y * width + x] & 0xff, v = (nv21[uv] & 0xff) - 128, u = (nv21[uv + 1] & 0xff) - 128;
				rgb.setRGB(x - rect.left, y - rect.top, clamp(l + 1.402f * v) << 16 | clamp(l - 0.344f * u - 0.714f * v) << 8 | clamp(l + 1.772f * u));
			}
		}
		try
		{
			ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
			ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(quality / 100f);
			ImageOutputStream out = ImageIO.createImageOutputStream(stream);
			writer.setOutput(out);
			writer.write(null, new IIOImage(rgb, null, null), param);
			out.flush();
			writer.dispose();
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private static int clamp(float value)
	{
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
