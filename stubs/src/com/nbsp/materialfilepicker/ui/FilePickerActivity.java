/*
 * Stand-in for the MaterialFilePicker library's file browser (not served by any registry here):
 * lists a folder of the phone's storage, opens a folder when tapped ("..": the one above) and
 * returns a tapped file's full path under RESULT_FILE_PATH.
 */
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends Activity {
  public static final String RESULT_FILE_PATH = "result_file_path";
  private ListView mList;
  private File mFolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mList = new ListView(this);
    setContentView(mList);
    mList.setOnItemClickListener((parent, view, position, id) -> {
      String name = (String) parent.getItemAtPosition(position);
      File file = name.equals("..") ? mFolder.getParentFile() : new File(mFolder, name);
      if (file.isDirectory()) {
        show(file);
      } else {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getAbsolutePath()));
        finish();
      }
    });
    show(Environment.getExternalStorageDirectory());
  }

  private void show(File folder) {
    mFolder = folder;
    setTitle(folder.getAbsolutePath());
    List<String> names = new ArrayList<>();
    if (folder.getParentFile() != null) {
      names.add("..");
    }
    String[] children = folder.list();
    if (children != null) {
      Arrays.sort(children);
      names.addAll(Arrays.asList(children));
    }
    mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
  }
}
