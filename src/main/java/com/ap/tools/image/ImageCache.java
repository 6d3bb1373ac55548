/*
 * Caches images loaded through the project's file loader by their path, together with scaled
 * copies keyed by the path plus "_H" or "_W" and the target size, all in one map.
 * getScaledImageMax picks which side to fit, and the height and width methods hand back the
 * original itself when it already has the wanted size.
 */
package com.ap.tools.image;

import com.ap.d3.D3Project;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ImageCache {

	private Map<String, Image>	_mapImage;
	
	/**
	 * Package-private, so instances are made only from inside this package.
	 */
	ImageCache() {
		_mapImage = new HashMap<String, Image>();
	}

	public Image getScaledImageMax(String imagePath, int value) {
		Image image = getImage(imagePath);
		int iWidth = image.getBounds().width;
		int iHeight = image.getBounds().height;
		// The longer side is fitted to value and a square image goes by height; a 100×50 image
		// with value 20 becomes 20×10.
		if (iWidth > iHeight) {
			if (iWidth == value) return image;
			return getScaledImageWidth(imagePath, value);
		}
		if (iHeight == value) return image;
		return getScaledImageHeight(imagePath, value);
	}

	public Image getImage(String imagePath) {
		Image result = _mapImage.get(imagePath);
		if (result == null) {
			ImageDescriptor descriptor = D3Project.getInstance().getFileLoader().getImageDescriptor(imagePath);
			result = descriptor.createImage();
			_mapImage.put(imagePath, result);
		}
		return result;
	}
	
	public Image getScaledImageHeight(String imagePath, int height) {
		Image result = _mapImage.get(imagePath + "_H" + height);
		if (result == null) {
			Image originalImage = getImage(imagePath);
			int iWidth = originalImage.getBounds().width;
			int iHeight = originalImage.getBounds().height;
			// This early return stores nothing under the "_H" key, since the original is already
			// cached under its plain path.
			if (iHeight == height) return originalImage;
			// Keeps the aspect ratio with truncation; a 50×30 image scaled to height 16 gets width
			// 50*16/30 = 26.
			int width = (iWidth * height) / iHeight;
			result = new Image(originalImage.getDevice(), originalImage.getImageData().scaledTo(width, height));
			_mapImage.put(imagePath + "_H" + height, result);
		}
		return result;
	}

	public Image getScaledImageWidth(String imagePath, int width) {
		Image result = _mapImage.get(imagePath + "_W" + width);
		if (result == null) {
			Image originalImage = getImage(imagePath);
			int iWidth = originalImage.getBounds().width;
			int iHeight = originalImage.getBounds().height;
			if (iWidth == width) return originalImage;
			int height = (iHeight * width) / iWidth;
			result = new Image(originalImage.getDevice(), originalImage.getImageData().scaledTo(width, height));
			_mapImage.put(imagePath + "_W" + width, result);
		}
		return result;
	}

}
