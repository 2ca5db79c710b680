#!/usr/bin/env python3
"""Writes src/main/assets/prepackaged-nps-db, the asset NPSDatabase.getInstance() copies on first
creation (Room createFromAsset). It is an empty database of the current schema: the CREATE
statements of NPSDatabase_Impl.createAllTables (room_master_table and its identity hash included)
and user_version set to the version passed to the open delegate, with the built-in Favorites list that
migration 12->13 seeds (its empty Visited list is dropped again by migration 25->26), and the States that
the park designation lookup reads (nothing in the app fetches them). Run once from the project root."""
import re, sqlite3, os
src = open('src/main/java/gov/fendabex/mobileapp/data/db/NPSDatabase_Impl.kt').read()
version = int(re.search(r'object : G_2\((\d+), "', src).group(1))
body = src[src.index('override fun createAllTables'):]
body = body[:body.index('override fun dropAllTables')]
stmts = [s.encode().decode('unicode_escape') for s in re.findall(r'execSQL\("((?:[^"\\]|\\.)*)"\)', body)]
out = 'src/main/assets/prepackaged-nps-db'
if os.path.exists(out):
    os.remove(out)
con = sqlite3.connect(out)
con.execute('PRAGMA page_size = 512')  # the smallest page keeps the empty file small
for s in stmts:
    con.execute(s)
# The built-in Favorites list, as NPSDatabase.migration12To13 inserts it.
con.execute("INSERT INTO UserList (name, \"order\", type, sorting, id) VALUES ('Favorites', 0, 'FAVORITE', 'A_Z', 0)")
# The US states and territories by postal code (StatesDao.getStateByCode).
states = {
    'AL': 'Alabama', 'AK': 'Alaska', 'AS': 'American Samoa', 'AZ': 'Arizona', 'AR': 'Arkansas',
    'CA': 'California', 'CO': 'Colorado', 'CT': 'Connecticut', 'DE': 'Delaware', 'DC': 'District of Columbia',
    'FL': 'Florida', 'GA': 'Georgia', 'GU': 'Guam', 'HI': 'Hawaii', 'ID': 'Idaho', 'IL': 'Illinois',
    'IN': 'Indiana', 'IA': 'Iowa', 'KS': 'Kansas', 'KY': 'Kentucky', 'LA': 'Louisiana', 'ME': 'Maine',
    'MD': 'Maryland', 'MA': 'Massachusetts', 'MI': 'Michigan', 'MN': 'Minnesota', 'MS': 'Mississippi',
    'MO': 'Missouri', 'MT': 'Montana', 'NE': 'Nebraska', 'NV': 'Nevada', 'NH': 'New Hampshire',
    'NJ': 'New Jersey', 'NM': 'New Mexico', 'NY': 'New York', 'NC': 'North Carolina', 'ND': 'North Dakota',
    'MP': 'Northern Mariana Islands', 'OH': 'Ohio', 'OK': 'Oklahoma', 'OR': 'Oregon', 'PA': 'Pennsylvania',
    'PR': 'Puerto Rico', 'RI': 'Rhode Island', 'SC': 'South Carolina', 'SD': 'South Dakota',
    'TN': 'Tennessee', 'TX': 'Texas', 'UT': 'Utah', 'VT': 'Vermont', 'VI': 'U.S. Virgin Islands',
    'VA': 'Virginia', 'WA': 'Washington', 'WV': 'West Virginia', 'WI': 'Wisconsin', 'WY': 'Wyoming',
}
con.executemany('INSERT INTO States (stateCode, stateName) VALUES (?, ?)', states.items())
con.execute('PRAGMA user_version = %d' % version)
con.commit()
con.execute('VACUUM')
con.close()
print(out, len(stmts), 'statements, version', version, os.path.getsize(out), 'bytes')
