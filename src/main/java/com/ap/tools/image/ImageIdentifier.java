/*
 * Names a cached image by a base file name, an optional size, an optional tatoo text and a file
 * type, where -1 means no size and null means no tatoo. Its text form serves both as the file path
 * read for base images and as the sole basis of equality and hashing, so two identifiers are equal
 * exactly when their texts match.
 */
package com.ap.tools.image;

class ImageIdentifier {

	private String _sName;
	private int _iSize;
	private String _sTatoo;
	private String _sType;

	private ImageIdentifier(String baseImageName, int size, String tatoo, String type) {
		_sName = baseImageName;
		_iSize = size;
		_sTatoo = tatoo;
		_sType = type;
	}

	/**
	 * Named creators for base, resized and tatooed identifiers, plus a general one that takes
	 * every part.
	 */
	public static class Factory {

		public static ImageIdentifier getBaseImageId(String path, String type) {
			return new ImageIdentifier(path, -1, null, type);
		}

		public static ImageIdentifier getResizedImageId(String path, int size, String type) {
			return new ImageIdentifier(path, size, null, type);
		}

		public static ImageIdentifier getTatooedImageId(String path, String tatoo, String type) {
			return new ImageIdentifier(path, -1, tatoo, type);
		}

		public static ImageIdentifier getImageId(String path, int size, String tatoo, String type) {
			return new ImageIdentifier(path, size, tatoo, type);
		}

	}

	public String getBaseImageName() {
		return _sName;
	}
	
	public int getSize() {
		return _iSize;
	}
	
	public String getType() {
		return _sType;
	}
	
	@Override
	public String toString() {
		// Name "/p/x", size 32, tatoo "a1" and type PNG give "/p/x_(32)_(a1).PNG"; a resized id
		// built with size -1 gives the same text as the base id.
		String result = _sName;
		if (_iSize != -1) result += "_(" + _iSize + ")";
		if (_sTatoo != null) result += "_(" + _sTatoo + ")";
		result += "." + _sType;
		return result;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof ImageIdentifier) {
			ImageIdentifier ii = (ImageIdentifier) o;
			return this.toString().equals(ii.toString());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return toString().hashCode();
	}
	
}
