package unnamed;

import com.google.gson.internal.UnsafeAllocator;

public final class AllocatorHolder {
    public static final UnsafeAllocator allocator = UnsafeAllocator.INSTANCE;
}
