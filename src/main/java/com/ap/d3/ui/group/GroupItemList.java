/*
 * Builds the "Items" group: a combo for choosing how items are grouped and a filtered, sorted tree
 * of items. Choosing an entry in the combo passes its name to D3View.changeItemHierarchy.
 * updateHierarchy rebuilds the tree input from D3View.getItemHierarchy(). Selecting a leaf in the
 * tree reports that item to D3View, and selecting any other node reports null. The constructor
 * registers the group before it calls changeItemHierarchy(null), so the first refresh can reach
 * this instance.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.EItemHierarchy;
import com.ap.d3.ui.content.item.ItemTreeContentProvider;
import com.ap.d3.ui.content.item.ItemTreeFilter;
import com.ap.d3.ui.content.item.ItemTreeLabelProvider;
import com.ap.d3.ui.content.item.ItemTreeModel;
import com.ap.d3.ui.content.item.ItemTreeModelCategory;
import com.ap.d3.ui.content.item.ItemTreeModelItem;
import com.ap.d3.ui.content.item.ItemTreeModelRoot;
import com.ap.d3.ui.content.item.ItemTreeModelSorter;
import com.ap.d3.ui.content.item.ItemTreeModelType;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupItemList {

	private Group _groupItems;
	private Combo _comboDisplay;
	private TreeViewer _treeViewer;
	private ItemTreeFilter _filter;


	public GroupItemList(Composite parent, int hSpan, int vSpan) {
		_groupItems = new Group(parent, SWT.NONE);

		// Label choose display hierarchy
		final Label label = new Label(_groupItems, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		label.setText("Choose display hierarchy:");

		_comboDisplay = new Combo(_groupItems, SWT.READ_ONLY);
		// Combo entries follow the enum declaration order, and the name shown is the value later
		// sent to changeItemHierarchy.
		for (EItemHierarchy itemHier : EItemHierarchy.values()) {
			// add all display hierarchy
			_comboDisplay.add(itemHier.getName());
		}
		_comboDisplay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The index is -1 when nothing is selected; in that case no change is sent.
				int comboIdx = _comboDisplay.getSelectionIndex();
				if (comboIdx != -1) {
					String newHierarchy = _comboDisplay.getItem(comboIdx);
					// notify D3View of the change of hierarchy
					D3View.getInstance().changeItemHierarchy(newHierarchy);
				}
			}
		});
		_comboDisplay.setVisible(true);
		_comboDisplay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// select fires no selection event, so the first tree content comes from the
		// changeItemHierarchy call at the end of the constructor, not from this line.
		_comboDisplay.select(0);

		_treeViewer = new TreeViewer(_groupItems, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		_treeViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		_treeViewer.setContentProvider(new ItemTreeContentProvider());
		_treeViewer.setLabelProvider(new ItemTreeLabelProvider());
		_treeViewer.setSorter(new ItemTreeModelSorter());
		// The filter is kept in a field so updateFilters can remove and re-add the very same
		// instance.
		_filter = new ItemTreeFilter();
		_treeViewer.addFilter(_filter);

		_groupItems.setText("Items");
		_groupItems.setFont(D3View.FONT_TAHOMA_10_BOLD);
		GridLayout gridLayout = new GridLayout(2, false);
		_groupItems.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, hSpan, vSpan);
		_groupItems.setLayoutData(gridData);

		hookListeners();

		// register updatable list in D3View
		D3View.getInstance().registerGroupItemList(this);

		// force update at start for initial display
		D3View.getInstance().changeItemHierarchy(null);
	}


	public void updateHierarchy() {
		_treeViewer.setInput(getTreeInput());
		_groupItems.update();
		// initial expand only the first level
		_treeViewer.expandToLevel(1);
	}


	/**
	 * Removing and re-adding the same filter makes the viewer run it again over the tree, so
	 * criteria the filter now reads take effect without rebuilding the model.
	 */
	public void updateFilters() {
		_treeViewer.removeFilter(_filter);
		_treeViewer.addFilter(_filter);
	}


	/**
	 * For example, with the type hierarchy the tree becomes root > each item type > its items;
	 * with categories it becomes root > each category > its items; with the flat hierarchy it
	 * becomes root > every item. Any other value returns an empty root.
	 */
	private ItemTreeModel getTreeInput() {
		// creates the root element of the tree
		ItemTreeModelRoot itmRoot = new ItemTreeModelRoot();

		// construction of the hierarchy
		switch (D3View.getInstance().getItemHierarchy()) {
		case ITEM_HIER_TYPE:
			for (IItemType type : D3Controller.getInstance().getGrimoire().getItemTypes()) {
				ItemTreeModelType itmType = itmRoot.newChild(type);
				// Items are looked up per type id, so a type with no items still shows up as an
				// empty node.
				for (IItem item : D3Controller.getInstance().getGrimoire().getItemByType(type.getId())) {
					itmType.newChild(item);
				}
			}
			break;
		case ITEM_HIER_CAT:
			for (IItemCategory category : D3Controller.getInstance().getGrimoire().getItemCategories()) {
				ItemTreeModelCategory itmCategory = itmRoot.newChild(category);
				for (IItem item : D3Controller.getInstance().getGrimoire().getItemByCategory(category.getId())) {
					itmCategory.newChild(item);
				}
			}
			break;
		case ITEM_HIER_FLAT:
			for (IItem item : D3Controller.getInstance().getGrimoire().getItems()) {
				itmRoot.newChild(item);
			}
			break;
		default:
			break;
		}

		return itmRoot;
	}


	private void hookListeners() {
		_treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			// The refresh runs before the empty check, so it happens on every selection change,
			// including a cleared one.
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();

				// enforces full refresh of the tree viewer
				_treeViewer.refresh();

				if (selection.isEmpty()) {
					return;
				}
				if (selection instanceof TreeSelection) {
					TreeSelection treeSelection = (TreeSelection) selection;
					// The cast relies on every tree node being an ItemTreeModel, which holds
					// because getTreeInput builds the whole input from those classes.
					ItemTreeModel treeModel = (ItemTreeModel) treeSelection.getFirstElement();
					// Only item leaves carry an item; selecting a type or category node clears the
					// selection shown in D3View.
					if (treeModel instanceof ItemTreeModelItem) {
						ItemTreeModelItem itmItem = (ItemTreeModelItem) treeModel;
						D3View.getInstance().notifyItemSelection(itmItem.getItem());
					} else {
						// not a leaf
						D3View.getInstance().notifyItemSelection(null);
					}
				}
			}
		});
	}
}
