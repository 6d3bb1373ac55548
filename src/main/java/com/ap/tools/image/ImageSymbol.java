/*
 * Supplies tiny digit glyphs as lists of pixel offsets and stamps them, or the visible pixels of
 * another image, onto SWT image data. getSmallNumberSymbol maps a number to its glyph, and
 * drawSymbol writes each offset relative to a chosen top-left corner. Both drawing methods change
 * the data passed in and return that same object.
 */
package com.ap.tools.image;

import org.eclipse.swt.graphics.ImageData;

public class ImageSymbol {

	/**
	 * One pixel offset from a glyph's top-left corner, with x growing to the right and y growing
	 * downward.
	 */
	public static class PixelPos {
		public int _x;
		public int _y;
		
		public PixelPos(int x, int y) {
			_x = x;
			_y = y;
		}
	}

	/**
	 * Only 0 to 9 have glyphs; any other number, such as 10 or -1, returns the empty array, so
	 * drawing it changes nothing.
	 */
	public static final PixelPos[] getSmallNumberSymbol(int number) {
		switch (number) {
		case 0: return _symbol0_3x5;
		case 1: return _symbol1_3x5;
		case 2: return _symbol2_3x5;
		case 3: return _symbol3_3x5;
		case 4: return _symbol4_3x5;
		case 5: return _symbol5_3x5;
		case 6: return _symbol6_3x5;
		case 7: return _symbol7_3x5;
		case 8: return _symbol8_3x5;
		case 9: return _symbol9_3x5;
		default: return _symbolEmpty;
		}
	}
	
	public static final PixelPos[] _symbolEmpty = {};
	
	/**
	 * Each digit glyph lies in a grid 3 pixels wide and 5 pixels high, with offsets x 0 to 2 and y
	 * 0 to 4.
	 */
	public static final PixelPos[] _symbol0_3x5 = {
		new PixelPos(0,0),
		new PixelPos(1,0),
		new PixelPos(2,0),
		new PixelPos(0,1),
		new PixelPos(2,1),
		new PixelPos(0,2),
		new PixelPos(2,2),
		new PixelPos(0,3),
		new PixelPos(2,3),
		new PixelPos(0,4),
		new PixelPos(1,4),
		new PixelPos(2,4)
	};

	public static final PixelPos[] _symbol1_3x5 = {
		new PixelPos(2,0),
		new PixelPos(1,1),
		new PixelPos(2,1),
		new PixelPos(2,2),
		new PixelPos(2,3),
		new PixelPos(2,4)
	};

	public static final PixelPos[] _symbol2_3x5 = {
		new PixelPos(0,0),
		new PixelPos(1,0),
		new PixelPos(2,0),
		new PixelPos(2,1),
		new PixelPos(0,2),
		new PixelPos(1,2),
		new PixelPos(2,2),
		new PixelPos(0,3),
		new PixelPos(0,4),
		new PixelPos(1,4),
		new PixelPos(2,4)
	};

	public static final PixelPos[] _symbol3_3x5 = {
		new PixelPos(0,0),
		new PixelPos(1,0),
		new PixelPos(2,0),
		new PixelPos(2,1),
		new PixelPos(1,2),
		new PixelPos(2,2),
		new PixelPos(2,3),
		new PixelPos(0,4),
		new PixelPos(1,4),
		new PixelPos(2,4)
	};

	public static final PixelPos[] _symbol4_3x5 = {
			new PixelPos(0,0),
			new PixelPos(2,0),
			new PixelPos(0,1),
			new PixelPos(2,1),
			new PixelPos(0,2),
			new PixelPos(1,2),
			new PixelPos(2,2),
			new PixelPos(2,3),
			new PixelPos(2,4)
		};

	public static final PixelPos[] _symbol5_3x5 = {
			new PixelPos(0,0),
			new PixelPos(1,0),
			new PixelPos(2,0),
			new PixelPos(0,1),
			new PixelPos(0,2),
			new PixelPos(1,2),
			new PixelPos(2,2),
			new PixelPos(2,3),
			new PixelPos(0,4),
			new PixelPos(1,4),
			new PixelPos(2,4)
		};

	public static final PixelPos[] _symbol6_3x5 = {
			new PixelPos(0,0),
			new PixelPos(1,0),
			new PixelPos(2,0),
			new PixelPos(0,1),
			new PixelPos(0,2),
			new PixelPos(1,2),
			new PixelPos(2,2),
			new PixelPos(0,3),
			new PixelPos(2,3),
			new PixelPos(0,4),
			new PixelPos(1,4),
			new PixelPos(2,4)
		};

	public static final PixelPos[] _symbol7_3x5 = {
			new PixelPos(0,0),
			new PixelPos(1,0),
			new PixelPos(2,0),
			new PixelPos(2,1),
			new PixelPos(2,2),
			new PixelPos(2,3),
			new PixelPos(2,4)
		};

	public static final PixelPos[] _symbol8_3x5 = {
			new PixelPos(0,0),
			new PixelPos(1,0),
			new PixelPos(2,0),
			new PixelPos(0,1),
			new PixelPos(2,1),
			new PixelPos(0,2),
			new PixelPos(1,2),
			new PixelPos(2,2),
			new PixelPos(0,3),
			new PixelPos(2,3),
			new PixelPos(0,4),
			new PixelPos(1,4),
			new PixelPos(2,4)
		};

	public static final PixelPos[] _symbol9_3x5 = {
			new PixelPos(0,0),
			new PixelPos(1,0),
			new PixelPos(2,0),
			new PixelPos(0,1),
			new PixelPos(2,1),
			new PixelPos(0,2),
			new PixelPos(1,2),
			new PixelPos(2,2),
			new PixelPos(2,3),
			new PixelPos(0,4),
			new PixelPos(1,4),
			new PixelPos(2,4)
		};

	
	/**
	 * Each listed pixel gets pixel value 0 and alpha 255, which is fully opaque; offset (1,4)
	 * drawn at corner (13,11) writes pixel (14,15).
	 */
	public static ImageData drawSymbol(ImageData data, PixelPos[] pixs, int x, int y) {
		for (PixelPos pix: pixs) {
			data.setPixel(x + pix._x, y + pix._y, 0);
			data.setAlpha(x + pix._x, y + pix._y, 255);
		}
		return data;
	}
	
	/**
	 * Copies tatoo onto data with its top-left corner at (x, y), skipping pixels equal to the
	 * tatoo's transparent pixel value. When the tatoo has no transparent pixel that field is -1,
	 * so every pixel is copied. Each pixel's alpha is copied along with it, and pixel values are
	 * written unchanged, without any palette conversion.
	 */
	public static ImageData tatooSymbol(ImageData data, ImageData tatoo, int x, int y) {
		for (int i = 0; i < tatoo.width; i++) {
			for (int j = 0; j < tatoo.height; j++) {
				int color = tatoo.getPixel(i, j);
				int alpha = tatoo.getAlpha(i, j);
				int trans = tatoo.transparentPixel;
				if (color != trans) {
					data.setPixel(x + i, y + j, color);
					data.setAlpha(x + i, y + j, alpha);
				}
			}
		}
		return data;
	}

}
