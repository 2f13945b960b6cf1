#!/usr/bin/perl
# Writes the word files that GameUtils.isWordInDictionary reads from assets/dictionary_de/:
# one lower-case word a line, filed by its first three letters with the umlauts folded
# (ein, sch and ver by four letters in a folder; con and aux as conn and auxx).
# Usage: dictionary.pl <word list, UTF-8> <output folder>
use strict;
use warnings;
use utf8;
use open qw(:std :encoding(UTF-8));
use File::Path qw(make_path);

my ($list, $out) = @ARGV;
my %files;
my %seen;
open(my $in, '<', $list) or die "$list: $!";
while (my $word = <$in>) {
    chomp $word;
    $word = lc $word;
    next unless $word =~ /^[a-zäöüß]{3,}$/ && !$seen{$word}++;
    (my $folded = $word) =~ tr/äöü/aou/;
    $folded =~ s/ß/ss/g;
    my $name = substr($folded, 0, 3);
    $name .= '/' . substr($folded, 0, 4) if $name =~ /^(ein|sch|ver)$/ && length($folded) >= 4;
    $name = { con => 'conn', aux => 'auxx' }->{$name} // $name;
    push @{ $files{$name} }, $word;
}
close $in;
make_path("$out/ein", "$out/sch", "$out/ver");
for my $name (keys %files) {
    open(my $file, '>', "$out/$name.txt") or die "$out/$name.txt: $!";
    print $file "$_\n" for @{ $files{$name} };
    close $file;
}
