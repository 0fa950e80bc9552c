/*
 * Abstract base for data-binding models that must also be Serializable; it adds no members.
 */
package library.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public abstract class BaseModel extends BaseObservable implements Serializable {
}
