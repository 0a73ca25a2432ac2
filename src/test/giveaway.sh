#!/bin/sh
# /giveaway 1 always picks 1.
rm -rf plugins
f=plugins/GiveAway/config.yml
{
cat <<E
Guest /giveaway 1
Op /giveaway 0
Op /giveaway 1
Op /giveaway 1
Op /giveaway stop
Op /giveaway 1
Guest 5
Op 11
Guest 1
Op /giveaway stop
E
for i in $(seq 300); do [ -f $f ] && break; sleep 1; echo; done
sed -i s/Use/Try/ $f
echo 'Op /giveaway reload
Op /giveaway'
} | mvn -q compile exec:java -Dexec.args=Op | sed 's/§.\|\x1b\[0m//g' | grep -v ': /giveaway' | diff src/test/giveaway.txt - && echo '1 passed, 0 failed' && exit
echo '0 passed, 1 failed'
exit 1
