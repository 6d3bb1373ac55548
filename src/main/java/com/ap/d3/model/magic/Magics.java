/*
 * Holds a level for each magic path and can be built from a compact string such as "X2Y1", in
 * which each one-character path id is followed by the digits of its level. A map keeps a PathLevel
 * per path id, starting at level 0 for every path the grimoire lists. A set keeps the ids of the
 * paths whose level is not zero. containsPath, countPaths, getId and getNonNullPathLevels read
 * only that set, while setPathLevel and removePath keep the set and the map in step when a path
 * enters or leaves.
 */
package com.ap.d3.model.magic;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.controller.exception.D3Exception;
import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.fwk.model.IPath;
import com.ap.tools.string.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Magics 
{
	// *************************************************************************
	// Factory
	public static class Factory 
	{
		public static Magics getEmptyMagics()
		{
			return new Magics(false);
		}

		/**
		 * Peels one path level off the front of the string on each turn; null or empty input
		 * yields a Magics with no path set. For example, "X2Y10" gives path X at level 2 and path
		 * Y at level 10. A path that appears twice raises D3Exception carrying the whole input.
		 */
		public static Magics getMagics(String pathLevelsId, boolean sorted) throws D3Exception
		{
			Magics result;
			String[] arrayMagic;
			String sPathLevelId;
			PathLevel pathLevel;
			
			result = new Magics(sorted);
			
			sPathLevelId = pathLevelsId;
			while (sPathLevelId != null && !sPathLevelId.equals(""))
			{
				// Retourne le premier niveau de magie dans une chaine representant une liste de niveau
				arrayMagic = getFirstPath(sPathLevelId);
				pathLevel = getPathFromString(arrayMagic[0]);
				
				// Si la chaine contient deux fois la même voie on sort
				if (result.containsPath(pathLevel.getPath().getId()))
				{
					throw D3Exception.getInvalidMagicLevelDuplicatePath(pathLevelsId);
				}
				
				result.setPathLevel(pathLevel);

				// La chaine restante
				sPathLevelId = arrayMagic[1];	
			}
			
			return result;
		}
	}
	
	/**
	 * Looks up the first character as a path id and parses the rest as a decimal level. A
	 * one-character input leaves an empty level string, so new Integer throws
	 * NumberFormatException.
	 */
	public static PathLevel getPathFromString(String pathLevelId) throws D3Exception
	{
		Path path;
		int iLevel;
		
		// Premier caractere : la voie, le reste : le niveau
		path = Grimoire.getGrimoire().getPath(pathLevelId.substring(0,1));
		iLevel = (new Integer(pathLevelId.substring(1))).intValue();
		return new PathLevel(path, iLevel);
	}
	
	/**
	 * Returns {head, rest}, where head is the first character plus the digits that follow it. The
	 * scan starts at index 1, so the path character is never tested. For example, "X12Y3" stops at
	 * 'Y' (i=3) and gives "X12" and "Y3". A single entry leaves rest empty, which ends the loop in
	 * getMagics.
	 */
	private static String[] getFirstPath(String pathLevels)
	{
		int i;
		String[] result = new String[2];
		
		for (i=1 ; i<pathLevels.length() ; ++i)
		{
			if (!StringHelper.isNumericChar(pathLevels.charAt(i)))
				break;
		}		
		
		result[0] = pathLevels.substring(0, i);
		result[1] = pathLevels.substring(i);
		
		return result;
	}
	
	
	// *************************************************************************
	// Donnees membres
	private Map<String, PathLevel> _mapLevels;
	/**
	 * Because this is a HashSet, the iteration used when _bSorted is true follows the hash order
	 * of the ids, not insertion order.
	 */
	private Set<String> _listPaths;
	/**
	 * When true, getId and getNonNullPathLevels list paths in set order; when false, they follow
	 * the grimoire's path order.
	 */
	private boolean _bSorted;
	
	
	/**
	 * Seeds a level-0 entry for every path the controller's grimoire lists, so the controller must
	 * be ready before any Magics is built.
	 */
	private Magics(boolean sorted)
	{
		_bSorted = sorted;
		_mapLevels = new HashMap<String, PathLevel>();
		for (IPath path : D3Controller.getInstance().getGrimoire().getPaths())
		{
			_mapLevels.put(path.getId(), new PathLevel(path, 0));			
		}
		_listPaths = new HashSet<String>();
	}

	/**
	 * Joins path id and level for each path in the set. For unsorted output, with the grimoire
	 * listing Y before X, X at 2 and Y at 1 gives "Y1X2"; no set path gives "".
	 */
	public String getId()
	{
		StringBuffer result;
		PathLevel pathLevel;
		
		result = new StringBuffer();
		
		if (_bSorted)
		{
			for (String sPathId : _listPaths)
			{
				pathLevel = _mapLevels.get(sPathId);
				result.append(pathLevel.getId());
			}
		}
		else
		{
			for (IPath path : D3Controller.getInstance().getGrimoire().getPaths())
			{
				pathLevel = _mapLevels.get(path.getId());
				if (containsPath(path.getId()))
					result.append(pathLevel.getId());
			}
		}
		
		return result.toString();
	}
	
	public int countPaths()
	{
		return _listPaths.size();
	}
	
	/**
	 * Raises the path's level by one, editing an existing entry in place; a path not yet in the
	 * set enters at level 1.
	 */
	public void upPath(String pathId)
	{
		PathLevel pathLevel;
		IPath path;
		
		pathLevel = _mapLevels.get(pathId);
		if (containsPath(pathId))
		{
			pathLevel.setLevel(pathLevel.getLevel()+1);
		}
		else
		{
			path = D3Controller.getInstance().getGrimoire().getPath(pathId);
			setPathLevel(new PathLevel(path, 1));
		}
	}
	
	/**
	 * At level 1, the path leaves the set and is reset to a fresh level-0 entry; at level 0, or
	 * for an id with no entry, nothing changes.
	 */
	public void downPath(String pathId)
	{
		PathLevel pathLevel;
		
		pathLevel = _mapLevels.get(pathId);
		
		if (pathLevel != null)
		{
			if (pathLevel.getLevel() == 1)
			{
				removePath(pathId);
			}
			else if (pathLevel.getLevel() > 0)
			{
				pathLevel.setLevel(pathLevel.getLevel()-1);
			}
		}
	}
	
	public PathLevel getPathLevel(String pathId)
	{
		return _mapLevels.get(pathId);
	}

	/**
	 * Stores the given object itself, so later calls to upPath or downPath change that object in
	 * place.
	 */
	public void setPathLevel(PathLevel pathLevel)
	{
		String pathId = pathLevel.getPath().getId();
		
		if (pathLevel.getLevel() == 0)
		{
			// Supprimer de la liste des Voies
			removePath(pathId);
		}
		else
		{
			if (!containsPath(pathId))
			{
				_listPaths.add(pathId);
			}
			_mapLevels.put(pathId, pathLevel);
		}
	}

	/**
	 * Returns the same entries that getId prints, in the same order, as a new array.
	 */
	public PathLevel[] getNonNullPathLevels()
	{
		List<PathLevel> result = new ArrayList<PathLevel>();
		PathLevel pathLevel;
		
		if (_bSorted)
		{
			for (String sPathId : _listPaths)
			{
				pathLevel = _mapLevels.get(sPathId);
				result.add(pathLevel);
			}
		}
		else
		{
			for (IPath path : D3Controller.getInstance().getGrimoire().getPaths())
			{
				pathLevel = _mapLevels.get(path.getId());
				if (containsPath(path.getId()))
					result.add(pathLevel);
			}
		}
		
		return result.toArray(new PathLevel[result.size()]);
	}

	public boolean containsPath(String pathId)
	{
		return _listPaths.contains(pathId);
	}

	/**
	 * Stored level 2 meets a required 1 or 2 but not 3, and any level-0 requirement is met; the
	 * path id must have a map entry.
	 */
	public boolean containsPathLevel(PathLevel pathLevel)
	{
		PathLevel pathLevel2;
		
		pathLevel2 = _mapLevels.get(pathLevel.getPath().getId());
		
		if (pathLevel2.getLevel() >= pathLevel.getLevel())
			return true;
		else
			return false;
	}

	/**
	 * Puts a new level-0 object rather than editing the old one, so a PathLevel handed out earlier
	 * keeps its level.
	 */
	private void removePath(String pathId)
	{
		_listPaths.remove(pathId);
		
		_mapLevels.put(pathId, new PathLevel(D3Controller.getInstance().getGrimoire().getPath(pathId), 0));
	}
}
