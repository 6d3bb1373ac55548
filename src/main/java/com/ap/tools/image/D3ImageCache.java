/*
 * Loads game pictures from files under resource folders and keeps each SWT Image in one map keyed
 * by an ImageIdentifier, so a picture is read, scaled or numbered once and the same Image is
 * returned after that. Public getters build a name from a folder and a model id, then go through
 * getBaseImage for files as they are, getResizedImage for copies fitted inside a square of a given
 * size, or draw small level digits on a copy of a path picture. Every derived image loads its base
 * first, and a missing file yields null instead of an image.
 */
package com.ap.tools.image;

import com.ap.d3.D3Project;
import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.IPathLevel;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class D3ImageCache {

	private static final String TYPE_GIF = "GIF";
	private static final String TYPE_PNG = "PNG";
	
	private static final String PATH_IMAGE_PATH = 		"/resources/pics/paths/";
	private static final String PATH_IMAGE_SCHOOLS = 	"/resources/pics/schools/";
	private static final String PATH_IMAGE_ITEM = 		"/resources/pics/items/";
	private static final String PATH_IMAGE_ITEMTYPE = 	"/resources/pics/item_types/";
	private static final String PATH_IMAGE_ITEMCAT = 	"/resources/pics/item_cats/";
	private static final String PATH_IMAGE_GEM = 		"/resources/pics/gems/";
	private static final String PATH_IMAGE_UI = 		"/resources/pics/ui/";
	
	/**
	 * Created on the first getInstance call and shared by all callers afterwards.
	 */
	private static D3ImageCache _instance;
	
	/**
	 * Holds base, resized and numbered images together; their keys differ through the size and
	 * tatoo parts of ImageIdentifier.toString.
	 */
	private Map<ImageIdentifier, Image> _mapImage;
	
	private D3ImageCache() {
		_mapImage = new HashMap<ImageIdentifier, Image>();
	}

	public static D3ImageCache getInstance() {
		if (_instance == null) {
			_instance = new D3ImageCache();
		}
		return _instance;
	}
	
	public Image getImageUI(String name) {
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_UI + name, TYPE_PNG));
	}
	
	public Image getImageSchool(ISchool school) {
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_SCHOOLS + school.getId(), TYPE_PNG));
	}

	public Image getImageSchoolLevel(ISchoolLevel level) {
		// Only the last character of the level id is used, so level ids ending in the same
		// character share one picture.
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_SCHOOLS + level.getId().charAt(level.getId().length() - 1), TYPE_PNG));
	}

	public Image getImageItemType(IItemType type) {
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_ITEMTYPE + type.getId(), TYPE_PNG));
	}

	public Image getImageItemCategory(IItemCategory category) {
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_ITEMCAT + category.getId(), TYPE_PNG));
	}

	public Image getImageItem(IItem item, int size) {
		return getResizedImage(ImageIdentifier.Factory.getResizedImageId(PATH_IMAGE_ITEM + item.getId(), size, TYPE_PNG));
	}

	public Image getImageGem(IPath path) {
		// Gem pictures are always fitted into 14 pixels.
		return getResizedImage(ImageIdentifier.Factory.getResizedImageId(PATH_IMAGE_GEM + path.getId(), 14, TYPE_PNG));
	}

	public Image getImagePath(IPath path, int size) {
		// The resized source is the PNG named after the path id plus "_ori", while getImagePathPic
		// reads the GIF with the plain name.
		return getResizedImage(ImageIdentifier.Factory.getResizedImageId(PATH_IMAGE_PATH + path.getId() + "_ori", size, TYPE_PNG));
	}

	public Image getImagePathPic(IPath path) {
		return getBaseImage(ImageIdentifier.Factory.getBaseImageId(PATH_IMAGE_PATH + path.getId(), TYPE_GIF));
	}

	public Image getImagePathNumbered(IPathLevel pathLevel) {
		// The key carries the path level id as tatoo, so each level gets its own numbered copy of
		// the shared path picture.
		ImageIdentifier id = ImageIdentifier.Factory.getTatooedImageId(PATH_IMAGE_PATH + pathLevel.getPath().getId(), pathLevel.getId(), TYPE_PNG);
		if (_mapImage.get(id) == null) {
			// A missing base file gives null, as getBaseImage does.
			Image base = getBaseImage(ImageIdentifier.Factory.getBaseImageId(id.getBaseImageName(), id.getType()));
			if (base == null) {
				return null;
			}
			ImageData data = base.getImageData();
			// Only levels 0 to 9 have a digit glyph; any other level draws nothing, and the plain
			// picture is cached under the numbered key.
			ImageSymbol.drawSymbol(data, ImageSymbol.getSmallNumberSymbol(pathLevel.getLevel()), 13, 11);
			_mapImage.put(id, new Image(getDisplay(), data));
		}
		return _mapImage.get(id);
	}

	public Image getImagePathNumbered(IPathLevel plPri, IPathLevel plSec) {
		// Starting from "" makes + join the two ids as text whatever their type, so the base file
		// is named after both paths one after the other.
		String name = "" + plPri.getPath().getId() + plSec.getPath().getId();
		ImageIdentifier id = ImageIdentifier.Factory.getTatooedImageId(PATH_IMAGE_PATH + name, "" + plPri.getId() + plSec.getId(), TYPE_PNG);
		if (_mapImage.get(id) == null) {
			Image base = getBaseImage(ImageIdentifier.Factory.getBaseImageId(id.getBaseImageName(), id.getType()));
			if (base == null) {
				return null;
			}
			ImageData data = base.getImageData();
			// The primary level digit goes at x 5 and the secondary at x 13, both from row 10, so
			// the two 3-pixel-wide digits sit side by side.
			ImageSymbol.drawSymbol(data, ImageSymbol.getSmallNumberSymbol(plPri.getLevel()), 5, 10);
			ImageSymbol.drawSymbol(data, ImageSymbol.getSmallNumberSymbol(plSec.getLevel()), 13, 10);
			_mapImage.put(id, new Image(getDisplay(), data));
		}
		return _mapImage.get(id);
	}

	
	private String getPath(String sRelPath) {
		return D3Project.getInstance().getFileLoader().getAbsolutePath(sRelPath);
	}

	private Display getDisplay() {
		return D3Project.getInstance().getFileLoader().getDisplay();
	}

	private Image getResizedImage(ImageIdentifier id) {
		if (_mapImage.get(id) == null) {
			ImageIdentifier baseId = ImageIdentifier.Factory.getBaseImageId(id.getBaseImageName(), id.getType());
			// The base must be loaded and cached before scaling, because the scaling helpers fetch
			// it again through getBaseImage.
			if (getBaseImage(baseId) == null) {
				return null;
			}
			ImageData data = getScaledImageDataMax(baseId, id.getSize());
			_mapImage.put(id, new Image(getDisplay(), data));
		}
		return _mapImage.get(id);
	}

	private Image getBaseImage(ImageIdentifier id) {
		if (_mapImage.get(id) == null) {
			// The file read is the identifier's text resolved by the file loader; a base id of
			// "/resources/pics/ui/x" with type PNG reads "/resources/pics/ui/x.PNG".
			try (FileInputStream in = new FileInputStream(getPath(id.toString()))) {
				ImageData data = new ImageData(in);
				_mapImage.put(id, new Image(getDisplay(), data));
			} catch (IOException ioEx) {
				// Failures are not cached, so each later request for a missing file tries to open
				// it again and returns null.
				System.out.println("Image: " + id.getBaseImageName() + " does not exists.");
			}
		}
		return _mapImage.get(id);
	}
	
	/**
	 * Fits the image inside a value-by-value square by scaling to the height first and keeping
	 * that unless the width is too large, then scaling to the width; a 40×20 base with value 16
	 * gives 32×16 by height, too wide, so 16×8 by width.
	 */
	private ImageData getScaledImageDataMax(ImageIdentifier id, int value) {
		ImageData data1 = getScaledImageDataHeight(id, value);
		if (data1.width <= value) return data1;
		return getScaledImageDataWidth(id, value);
	}

	private ImageData getScaledImageDataHeight(ImageIdentifier id, int h) {
		Image image = getBaseImage(id);
		if (image.getBounds().height == h) return image.getImageData();
		// Integer division truncates the derived side; a 25×30 base scaled to height 16 gets width
		// 25*16/30 = 13.
		return getScaledImageData(image, image.getBounds().width * h / image.getBounds().height, h);
	}
	
	private ImageData getScaledImageDataWidth(ImageIdentifier id, int w) {
		Image image = getBaseImage(id);
		if (image.getBounds().width == w) return image.getImageData();
		return getScaledImageData(image, w, image.getBounds().height * w / image.getBounds().width);
	}

	private ImageData getScaledImageData(Image image, int w, int h) {
		return image.getImageData().scaledTo(w, h);
	}
	
}
