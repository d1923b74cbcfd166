/*
 * List controller that moves the selection to whichever item the pointer enters, keeping the id
 * binding it was built with.
 */
package com.honeywell.baja.ui.creator;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.list.ListController;

final class ListDropDownItemSelectController extends ListController
{
  /**
   * Clearing first leaves exactly one item selected.
   */
  protected final void itemEntered(BMouseEvent event, int index)
  {
    getSelection().deselectAll();

    getSelection().select(index);
  }

  ListDropDownItemSelectController(BWidgetIdBinding binding) { this.binding = binding; }

  final BWidgetIdBinding binding;
}
