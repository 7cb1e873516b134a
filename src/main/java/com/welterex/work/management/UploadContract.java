/*
 * Contract for sending one file together with form parameters from a map.
 */
package com.welterex.work.management;

import java.io.File;
import java.util.Map;

public interface UploadContract {

    void upload(Map<String, Object> map, File file);

}
