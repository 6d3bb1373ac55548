/*
 * Shows the details of one item in a two-column grid: a 64-pixel picture, name, type, category,
 * forging paths, forging costs and description. At the end of construction the group registers
 * itself with the D3View singleton. update(item) then fills every widget from an item, or clears
 * them all and restores the prompt title when given null.
 */
package com.ap.d3.ui.group;

import com.ap.d3.fwk.model.IItem;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.composite.CompositeGems;
import com.ap.d3.ui.composite.CompositePaths;
import com.ap.d3.ui.label.LabelHead;
import com.ap.d3.ui.label.LabelHeadData;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupItem {

	private Group _groupItem;
	private Label _labelImage;
	private LabelHeadData _labelName;
	private LabelHeadData _labelCategory;
	private LabelHeadData _labelType;
	private CompositePaths _compositePaths;
	private CompositeGems _compositeGems;
	private Label _labelDescription;


	public GroupItem(Composite parent, int hSpan, int vSpan) {
		_groupItem = new Group(parent, SWT.WRAP);

		_labelImage = new Label(_groupItem, SWT.BORDER);
		// The image spans both columns, and its 64x64 size hints match the 64-pixel image that
		// update asks D3ImageCache for.
		final GridData gridData = new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1);
		gridData.widthHint = 64;
		gridData.heightHint = 64;
		_labelImage.setLayoutData(gridData);

		_labelName = new LabelHeadData(_groupItem, "Item :");

		_labelType = new LabelHeadData(_groupItem, "Type :");

		_labelCategory = new LabelHeadData(_groupItem, "Category :");

		new LabelHead(_groupItem, "Forging Path :");
		_compositePaths = new CompositePaths(_groupItem, 4);

		new LabelHead(_groupItem, "Forging Cost :");

		_compositeGems = new CompositeGems(_groupItem, 4);

		_labelDescription = new Label(_groupItem, SWT.WRAP);
		_labelDescription.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1));

		_groupItem.setText("Please select an item");
		_groupItem.setFont(D3View.FONT_TAHOMA_10_BOLD);
		_groupItem.setLayout(new GridLayout(2, false));
		// The group grabs extra width but not extra height, so it keeps its natural height when
		// the window grows.
		_groupItem.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, hSpan, vSpan));

		// register updatable label in D3View
		D3View.getInstance().registerGroupItem(this);
	}


	/**
	 * A null item resets the view. A non-null item must return a non-null category and type,
	 * because getName is called on both.
	 */
	public void update(IItem item) {
		if (item == null) {
			// reset data
			_labelImage.setImage(null);
			_labelName.reset();
			_labelCategory.reset();
			_labelType.reset();
			_labelDescription.setText("");
			_compositePaths.reset();
			_compositeGems.reset();
			_groupItem.setText("Please select an item");
		} else {
			// update data from item
			_labelImage.setImage(D3ImageCache.getInstance().getImageItem(item, 64));
			_labelName.update(item.getName());
			_labelCategory.update(item.getCategory().getName());
			_labelType.update(item.getType().getName());
			_labelDescription.setText(item.getDescription());
			_compositePaths.update(item.getForgingPaths());
			_compositeGems.update(item.getForgingCosts());
			// The group title changes from the prompt to the item name and goes back to "Please
			// select an item" when the item is null.
			_groupItem.setText(item.getName());
		}

		// force full updating
		_labelImage.update();
		// Control.update processes pending paint requests before it returns, so the new picture
		// and text appear at once instead of waiting for the event loop.
		_labelDescription.update();
		_groupItem.update();
	}
}
