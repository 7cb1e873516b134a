/*
 * Detail view whose detail is a list of NewHousePicListModel entries.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.base.DetailView;

import java.util.List;

public interface NewHousePicView extends DetailView<List<NewHousePicListModel>>{

}
