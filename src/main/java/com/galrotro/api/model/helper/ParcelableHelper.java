package com.galrotro.api.model.helper;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ParcelableHelper {

  /**
   * CREATOR fields cached by class name. A concurrent map lets lookups and inserts run from
   * several threads without extra locking.
   */
  private static final Map<String, Creator<?>> CREATOR_LOOKUP = new ConcurrentHashMap<>();

  private ParcelableHelper() {

  }

  /**
   * Reads a Map<String, String> from a Parcel. Note: this Map must have been written using writeStringMap()
   *
   * @param in a Parcel object
   * @return a Map<String, String> object
   */
  public static Map<String, String> readStringMap(Parcel in) {
    List<String> keys = new ArrayList<>();
    List<String> values = new ArrayList<>();

    // Keys are read before values, matching the write order in writeStringMap.
    in.readStringList(keys);
    in.readStringList(values);

    Map<String, String> map = new HashMap<>(keys.size());

    int i = 0;
    for (String key : keys) {
      // Pairs entries by position. A values list shorter than the keys list makes get throw.
      map.put(key, values.get(i++));
    }

    return map;
  }

  /**
   * Writes a Map<String, String> to a Parcel. In order to read this map back, you must use readStringMap()
   *
   * @param out a Parcel object
   * @param map a Map<String, String> object
   */
  public static void writeStringMap(Parcel out, Map<String, String> map) {
    // A null map is written as two null lists, so the reader sees the same two-list layout.
    if (map == null) {
      out.writeStringList(null);
      out.writeStringList(null);
      return;
    }

    Set<String> keys = map.keySet();
    Collection<String> values = map.values();

    // The keySet and values of one unchanged map iterate in matching order, so position i in both
    // lists is the same entry.
    out.writeStringList(new ArrayList<>(keys));
    out.writeStringList(new ArrayList<>(values));
  }

  /**
   * Writes a Map<String, T extends Parcelable> to a Parcel. In order to read this map back, you must use readTypedMap()
   *
   * @param out a Parcel object
   * @param map a Map<String, T extends Parcelable> object
   */
  public static <V extends Parcelable> void writeTypedMap(Parcel out, Map<String, V> map) {
    if (map == null) {
      out.writeStringList(null);
      out.writeTypedList(null);
      return;
    }

    Set<String> keys = map.keySet();
    Collection<V> values = map.values();

    out.writeStringList(new ArrayList<>(keys));
    // Raw copy of the values, because writeTypedList takes a List.
    out.writeTypedList((List<V>) new ArrayList(values));
  }

  /**
   * Writes a Map<String, Parcelable> to a Parcel. In order to read this map back, you must use readPolymorphicMap().
   * The values in the Map may be different classes. All classes which implement Parcelable must also define a public
   * static final Parcelable.Creator CREATOR object.
   *
   * @param out a Parcel object
   * @param map a Map<String, Parcelable> object
   */
  public static void writePolymorphicMap(Parcel out, Map<String, Parcelable> map) {
    // There is no null branch here, so map must be non-null.
    Set<String> keys = map.keySet();
    Collection<Parcelable> values = map.values();

    out.writeStringList(new ArrayList<>(keys));
    writePolymorphicList(out, new ArrayList<>(values));
  }

  /**
   * Writes a Map<Long, T extends Parcelable> to a Parcel. In order to read this map back, you must use readTypedLongMap()
   *
   * @param out a Parcel object
   * @param map a Map<Long, T extends Parcelable> object
   */
  public static <V extends Parcelable> void writeTypedLongMap(Parcel out, Map<Long, V> map) {
    Set<Long> keys = map.keySet();
    Collection<V> values = map.values();

    // writeList tags each Long with its type. readTypedLongMap reads it back with readList.
    out.writeList(new ArrayList<>(keys));
    out.writeTypedList((List<V>) new ArrayList(values));
  }

  /**
   * Reads a Map<String, T extends Parcelable> from a Parcel. Note: this Map must have been written using writeTypedMap()
   *
   * @param in a Parcel object
   * @return a Map<String, T extends Parcelable> object
   */
  public static <V extends Parcelable> Map<String, V> readTypedMap(Parcel in, Creator<V> creator) {
    List<String> keys = new ArrayList<>();

    in.readStringList(keys);

    // If values were written as null, this is null. The loop below only indexes it when there are
    // keys.
    List<V> values = in.createTypedArrayList(creator);

    Map<String, V> map = new HashMap<>(keys.size());

    int i = 0;
    for (String key : keys) {
      map.put(key, values.get(i++));
    }

    return map;
  }

  /**
   * Reads a Map<String, Parcelable> from a Parcel. Note: this Map must have been written using writePolymorphicMap().
   * The values in the Map may be different classes. All classes which implement Parcelable must also define a public
   * static final Parcelable.Creator CREATOR object.
   *
   * @param in a Parcel object
   * @return a Map<String, Parcelable> object
   */
  public static HashMap<String, Parcelable> readPolymorphicMap(Parcel in) {
    List<String> keys = new ArrayList<>();

    in.readStringList(keys);

    List<Parcelable> values = createPolymorphicList(in);

    // A list written as -1 yields a null map, not an empty one.
    if (values == null) {
      return null;
    }

    HashMap<String, Parcelable> map = new HashMap<>(keys.size());

    int i = 0;
    for (String key : keys) {
      map.put(key, values.get(i++));
    }

    return map;
  }

  /**
   * Reads a Map<Long, T extends Parcelable> from a Parcel. Note: this Map must have been written using writeTypedLongMap()
   *
   * @param in a Parcel object
   * @return a Map<Long, T extends Parcelable> object
   */
  public static <V extends Parcelable> Map<Long, V> readTypedLongMap(Parcel in, Creator<V> creator) {
    ArrayList<Long> keys = new ArrayList<>();

    in.readList(keys, Long.class.getClassLoader());

    List<V> values = in.createTypedArrayList(creator);

    Map<Long, V> map = new HashMap<>(keys.size());

    int i = 0;
    for (Long key : keys) {
      map.put(key, values.get(i++));
    }

    return map;
  }

  /**
   * Reads a Map<String, Map<String, String>> from a Parcel.  Note: this Map must have been written using writeMapMap()
   *
   * @param in a Parcel object
   * @return a Map<String, Map<String, String>> object
   */
  public static Map<String, Map<String, String>> readMapMap(Parcel in) {
    List<String> keys = new ArrayList<>();

    in.readStringList(keys);

    Map<String, Map<String, String>> map = new HashMap<>(keys.size());

    // Each nested pair of lists is read in outer-key order. writeMapMap writes them in entrySet
    // order, which matches its keySet order.
    for (String key : keys) {
      List<String> nestedKeys = new ArrayList<>();
      List<String> nestedValues = new ArrayList<>();

      in.readStringList(nestedKeys);
      in.readStringList(nestedValues);

      Map<String, String> nestedMap = new HashMap<>(nestedKeys.size());

      int i = 0;
      for (String nestedKey : nestedKeys) {
        nestedMap.put(nestedKey, nestedValues.get(i++));
      }

      map.put(key, nestedMap);
    }

    return map;
  }

  /**
   * Writes a Map<String, Map<String, String>> to a Parcel.  In order to read this map back, you must use readMapMap()
   *
   * @param out a Parcel object
   * @param map a Map<String, Map<String, String>> object
   */
  public static void writeMapMap(Parcel out, Map<String, Map<String, String>> map) {
    Set<String> keys = map.keySet();

    out.writeStringList(new ArrayList<>(keys));

    for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
      Map<String, String> nestedMap = entry.getValue();

      Set<String> nestedKeys = nestedMap.keySet();
      Collection<String> nestedValues = nestedMap.values();

      out.writeStringList(new ArrayList<>(nestedKeys));
      out.writeStringList(new ArrayList<>(nestedValues));
    }
  }

  /**
   * Writes a List<T extends Parcelable> to a Parcel. In order to read this list back, you must use createPolymorphicList().
   * The values in the List may be different classes. All classes which implement Parcelable must also define a public
   * static final Parcelable.Creator CREATOR object.
   *
   * @param out  a Parcel object
   * @param list a List<T extends Parcelable> object
   */
  public static <T extends Parcelable> void writePolymorphicList(Parcel out, List<T> list) {
    if (list == null) {
      // -1 marks a null list, so it stays distinct from an empty list (0).
      out.writeInt(-1);
      return;
    }

    int N = list.size();

    out.writeInt(N);

    for (int i = 0; i < N; i++) {
      T object = list.get(i);

      if (object != null) {
        // Each element is written as a flag (1 present, 0 null), then its class name and body. The
        // class name lets the reader pick a CREATOR per element.
        out.writeInt(1);

        out.writeString(object.getClass().getName());
        object.writeToParcel(out, 0);
      } else {
        out.writeInt(0);
      }
    }
  }

  /**
   * Reads a List<T extends Parcelable> from a Parcel. Note: this List must have been written using writePolymorphicList().
   * The values in the List may be different classes. All classes which implement Parcelable must also define a public
   * static final Parcelable.Creator CREATOR object.
   *
   * @param in a Parcel object
   * @return a List<T extends Parcelable> object
   */
  public static <T extends Parcelable> ArrayList<T> createPolymorphicList(Parcel in) {
    // A negative count is the null marker from writePolymorphicList.
    int N = in.readInt();

    if (N < 0) {
      return null;
    }

    // Loop count matches the number of elements written, null slots included.
    ArrayList<T> result = new ArrayList<>(N);

    while (N > 0) {
      if (in.readInt() != 0) {
        String cn = in.readString();
        // A null class name also yields no creator and ends in the exception below.
        Creator<T> creator = creatorForClassName(cn);

        if (creator != null) {
          result.add(creator.createFromParcel(in));
        } else {
          // An element with no CREATOR cannot be skipped, since its length in the parcel is
          // unknown, so reading stops here.
          throw new RuntimeException("Unable to find CREATOR for class name: " + cn);
        }
      } else {
        result.add(null);
      }

      N--;
    }

    return result;
  }

  /**
   * This method uses reflection to get the public static final Parcelable.Creator CREATOR object.
   * However, reflection is expensive, so this method also uses caching to cut down on calls to it.
   *
   * @param className the class name to use for reflection
   * @return Parcelable.Creator
   */
  private static <T extends Parcelable> Creator<T> creatorForClassName(String className) {
    if (className == null) {
      return null;
    }

    // On a cache hit reflection is skipped. Two threads may both miss and both store a creator for
    // the same name.
    Creator<T> creator = (Creator<T>) CREATOR_LOOKUP.get(className);

    if (creator != null) {
      return creator;
    }

    try {
      // getField finds only public fields, including inherited ones.
      final Field f = Class.forName(className).getField("CREATOR");

      f.setAccessible(true);

      // CREATOR is static, so no instance is passed.
      creator = (Creator<T>) f.get(null);
      CREATOR_LOOKUP.put(className, creator);

      return creator;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    // All lookup failures end here with null. The caller turns that into an exception.
    return null;
  }

  /**
   * Get's the bytes for a Parcelable object.
   *
   * @param parcelable the Parcelable to marshall
   * @return byte[]
   */
  public static byte[] marshall(Parcelable parcelable) {
    Parcel parcel = Parcel.obtain();
    parcelable.writeToParcel(parcel, 0);

    // The bytes are taken before recycle, because the parcel is reused afterwards.
    byte[] bytes = parcel.marshall();

    parcel.recycle();

    return bytes;
  }

  /**
   * Creates a Parcelable object from it's bytes, using the Creator object.
   *
   * @param bytes   the bytes used to create the Parcelable
   * @param creator the Parcelable.Creator to use
   * @return a Parcelable object
   */
  public static <T> T unmarshall(byte[] bytes, Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // Unmarshalling leaves the position at the end, so it must be rewound before the creator
    // reads.
    parcel.setDataPosition(0);
    T result = creator.createFromParcel(parcel);
    parcel.recycle();

    return result;
  }

  /**
   * Writes a Set<T extends Parcelable> to a Parcel. In order to read this set back, you must use readSet().
   * All classes which implement Parcelable must also define a public static final Parcelable.Creator CREATOR object.
   *
   * @param set    a Set<T extends Parcelable> object
   * @param parcel a Parcel object
   * @param flags  additional flags
   */
  public static void writeSet(Set<? extends Parcelable> set, Parcel parcel, int flags) {
    if (set == null) {
      // -1 marks a null set, and readSet checks for exactly -1.
      parcel.writeInt(-1);
      return;
    }

    parcel.writeInt(set.size());

    for (Parcelable parcelable : set) {
      // writeParcelable stores each element's class name, so one set can mix classes.
      parcel.writeParcelable(parcelable, flags);
    }
  }

  /**
   * Reads a Set<T extends Parcelable> from a Parcel. Note: this Set must have been written using writeSet().
   * The values in the Set may be different classes. All classes which implement Parcelable must also define a public
   * static final Parcelable.Creator CREATOR object.
   *
   * @param parcel      a Parcel object
   * @param classLoader the class loader to use
   * @return a Set<T extends Parcelable> object
   */
  public static <T extends Parcelable> Set<T> readSet(Parcel parcel, ClassLoader classLoader) {
    int size = parcel.readInt();

    if (size == -1) {
      return null;
    }

    // Elements that compare equal collapse in the HashSet, so the result can be smaller than the
    // written count.
    Set<T> set = new HashSet<>(size);

    for (int i = 0; i < size; i++) {
      set.add((T) parcel.readParcelable(classLoader));
    }

    return set;
  }
}
