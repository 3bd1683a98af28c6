CREATE TABLE songs (id INTEGER PRIMARY KEY, title TEXT NOT NULL, position INTEGER NOT NULL, is_favorite INTEGER, midi_url TEXT);
CREATE TABLE verses (id INTEGER PRIMARY KEY, song_id INTEGER NOT NULL, verse_number INTEGER, content TEXT NOT NULL);
CREATE TABLE chorus (id INTEGER PRIMARY KEY, song_id INTEGER NOT NULL, content TEXT NOT NULL, chorus_number INTEGER NOT NULL);

INSERT INTO songs VALUES (1, 'Light Over the Hills', 3, 1, NULL);
INSERT INTO songs VALUES (2, 'The Quiet Harbor', 1, 0, NULL);
INSERT INTO songs VALUES (3, 'Bread for the Road', 2, NULL, 'midi/bread_for_the_road.mid');
INSERT INTO songs VALUES (4, 'When Evening Comes', 4, 1, NULL);
INSERT INTO songs VALUES (5, 'An Open Door', 5, 0, NULL);

INSERT INTO verses VALUES (1, 1, 1, 'The morning climbs the eastern hill
and wakes the sleeping town,
the fields are silver with the dew
and mist is drifting down.');
INSERT INTO verses VALUES (2, 1, 2, 'We lift our eyes from dusty roads
to see the day begin,
the doors are open to the light
and all may enter in.');
INSERT INTO verses VALUES (3, 1, 3, 'When clouds come low and shadows stay
we keep the morning near,
a little light is light enough
to find the way from here.');
INSERT INTO chorus VALUES (1, 1, 'Sing, for the light is over the hills,
sing, for the night is gone,
the day is wide and the heart is still,
and the song goes on.', 1);

INSERT INTO verses VALUES (4, 2, 1, 'The boats are resting in the bay,
the ropes are coiled and dry,
the gulls have settled on the wall
beneath an amber sky.');
INSERT INTO verses VALUES (5, 2, 2, 'So rest, my soul, when work is done
and let the water keep
the long day folded like a sail
until the hour of sleep.');

INSERT INTO verses VALUES (6, 3, 1, 'We set the table for the guest
who travels from afar,
with bread and salt and water clear
and the door left ajar.');
INSERT INTO verses VALUES (7, 3, 2, 'The road is long, the wind is cold,
the pack is hard to bear,
but every house along the way
has room and bread to share.');
INSERT INTO verses VALUES (8, 3, 3, 'And when at last the journey ends
and lamps are burning low,
we sit together by the fire
and give the thanks we owe.');
INSERT INTO chorus VALUES (2, 3, 'Break the bread and pass it on,
the road is better shared.', 1);
INSERT INTO chorus VALUES (3, 3, 'Fill the cup and pass it round,
for every friend who cared.', 2);

INSERT INTO verses VALUES (9, 4, 1, 'When evening comes and lamps are lit
and voices soften low,
we gather up the hours we had
and gently let them go.');
INSERT INTO verses VALUES (10, 4, 2, 'The stars come out above the roofs
like seeds upon the field,
and what was sown in patient work
the quiet night will yield.');
INSERT INTO chorus VALUES (4, 4, 'Peace to the house and peace to the road,
peace to the ones we love.', 1);

INSERT INTO verses VALUES (11, 5, 1, 'There is a door that stands ajar
at the end of every street,
a window with a candle set
and a chair and bread to eat.');
INSERT INTO verses VALUES (12, 5, 2, 'Come in from wind, come in from rain,
come in from far away,
the table has an empty place
and you are asked to stay.');
INSERT INTO chorus VALUES (5, 5, 'Open the door, open the door,
there is room for one more.', 1);
