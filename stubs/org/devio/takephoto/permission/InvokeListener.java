// Stand-in for TakePhoto 4.x (org.devio.takephoto), which no registry serves: asked before each picker call whether its permissions are there.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
