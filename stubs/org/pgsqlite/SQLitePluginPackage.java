// Stand-in for react-native-sqlite-storage's package: it needs React Native's real runtime, so it registers nothing.
package org.pgsqlite;

import com.facebook.react.EmptyReactPackage;

public class SQLitePluginPackage extends EmptyReactPackage {
}
