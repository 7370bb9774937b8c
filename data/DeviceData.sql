-- Builds src/main/assets/Data/DeviceData.db3, the database bundled with the app:
--   rm -f src/main/assets/Data/DeviceData.db3 && sqlite3 src/main/assets/Data/DeviceData.db3 < data/DeviceData.sql
-- Tables and columns are the ones FavouriteDao queries; the rows are plain samples, with no favourites.
PRAGMA user_version = 1;

CREATE TABLE book (id INTEGER PRIMARY KEY, book_name TEXT);
CREATE TABLE chapter (id INTEGER PRIMARY KEY, chapter_name TEXT, bookid INTEGER);
CREATE TABLE parva (id INTEGER PRIMARY KEY, chapter_id INTEGER, parva_name TEXT, url TEXT);
CREATE TABLE sanskrit_parva (id INTEGER PRIMARY KEY, bookid INTEGER, parva_name TEXT, url TEXT);
CREATE TABLE favourite (book_id INTEGER);
CREATE TABLE favourite_chapter (chapter_id INTEGER);
CREATE TABLE favourite_parva (parva_id INTEGER);
CREATE TABLE favourite_sanskrit_parva (parva_id INTEGER);

INSERT INTO book VALUES (1, 'Book One'), (2, 'Book Two'), (3, 'Book Three');

INSERT INTO chapter VALUES (1, 'First Chapter', 1), (2, 'Second Chapter', 1), (3, 'Third Chapter', 1),
    (4, 'Fourth Chapter', 2), (5, 'Fifth Chapter', 3);

INSERT INTO parva VALUES (1, 1, 'First Parva', 'parva1'), (2, 1, 'Second Parva', 'parva2'),
    (3, 2, 'Third Parva', 'parva3'), (4, 4, 'Fourth Parva', 'parva4');

INSERT INTO sanskrit_parva VALUES (1, 1, '1', 'adhyaya1'), (2, 1, '2', 'adhyaya2'), (3, 2, '1', 'adhyaya1');
