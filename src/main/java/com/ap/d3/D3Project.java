/*
 * Holds one process-wide instance that carries the file loader. getInstance returns null until
 * initInstance runs, and each later initInstance replaces the instance.
 */
package com.ap.d3;

public class D3Project {

	private static D3Project _instance;
	public static void initInstance(IFileLoader fileLoader) {
		_instance = new D3Project(fileLoader);
	}
	public static D3Project getInstance() { return _instance; }
	
	private IFileLoader _fileLoader;
	private D3Project(IFileLoader fileLoader) {
		this._fileLoader = fileLoader;
	}
	public IFileLoader getFileLoader() { return _fileLoader; }
	
}
