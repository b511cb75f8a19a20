package unnamed;

import java.util.List;

/**
 * A texture's metadata section that lists the mipmap levels with an image of their own.
 */
public class AnimationMeta {
    public List frameList;
}
