/*
 * Narrow lookup contract for item types, item categories and items. Each can be fetched by id or
 * as a full array, and items can also be filtered by a type id or a category id.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;

public interface IGrimoireItems 
{
	public IItemType getItemType(String itemTypeId);
	public IItemType[] getItemTypes();
	public IItemCategory getItemCategory(String itemCategoryId);
	public IItemCategory[] getItemCategories();
	public IItem getItem(String itemId);
	public IItem[] getItems();
	public IItem[] getItemByType(String itemTypeId);
	public IItem[] getItemByCategory(String itemCategoryId);

}
