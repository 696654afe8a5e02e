package com.talmevan;

import java.util.Random;

public class RandomSequenceGenerator 
{
		//*****************************Fields*****************************//
		short[] marks;   //1 at the positions of the flags, 0 elsewhere
		short size;      //# of elements according to style
		short[] sequence;//generated sequence
		short pickCount;//total of flags
		short[] spacedValues; //positions of the flags
		
		//*****************************Constructor*****************************//
		public RandomSequenceGenerator()
		{
				// There are 41 slots because total is at most 40 and index total also gets
				// written: marks holds the end mark there and the sequence holds the number at it.
				marks = new short[41]; 
				// This holds up to 21 flags, the most generate picks (19 plus at most 2).
				spacedValues = new short[23]; 
				sequence = new short[41]; 
		}
		
		//*****************************Methods*****************************//
		/*generate() 
		* choose the length and the number of flags from the style
		* call generateSpacedValues and buildMarks
		* call generateSequence with style chosen by parameter
		*/
		public void generate(short style)
		{
			Random rand = new Random();
			short total;

			short flags=0;

			// Styles 3 to 5 use 30 positions, 6 and 7 use 35, and every other style uses 40.
			if(style>=3 && style<=5)
				total=30;
			else if (style>5 && style<8)
				total = 35;
			else 
				total = 40;

			if(style==3 || style==4 ||style==5)
			{
				// nextInt(3) gives 0 to 2, so this yields 14 to 16 flags. Styles 6 and 7 get 16 to
				// 18 and styles 8 and 9 get 19 to 21. Any other style keeps 0 flags.
				flags = (short)(rand.nextInt(3)+14);
			}
			else if(style==6 || style==7)
			{
				flags = (short)(rand.nextInt(3)+16);
			}
			else if(style==8 || style==9)
			{
				flags = (short)(rand.nextInt(3)+19);
			}
			
			 //size of the marks array
			size = total;
			//# of flags
			pickCount = flags;
			
			// size must already be set above, because buildMarks scans size positions rather than
			// its total argument.
			generateSpacedValues(total,flags,style);
			buildMarks(total, flags);
			generateSequence(style,total);
		}
		
		/*
		 * generate sequence by generating one number at a time, each between 1 and style
		 * the first style-1 numbers are all different
		 * a flagged position (marks[i] == 1) gets a number different from the previous style-1 numbers
		 * a run of unflagged positions is filled from the numbers just before it,
		 * so numbers are repeated there
		 * a run longer than style-1, the numbers it is filled from, makes new flags and starts over;
		 * an attempt that needs too many picks is started again from scratch
		 */
		public void generateSequence(short style, short total)
		{
			// This marks the position just past the last one, so the search for the next flag
			// stops at total.
			if(total==30)
				marks[30]=1;
			else if(total==35)
				marks[35]=1;
			else if (total==40)
				marks[40]=1;
			//number of picks used while filling the runs; more than 15 starts a new attempt
			int runPicks = 16;
			// runPicks starts at 16, so the first pass always makes an attempt.
			boolean repeat = true;
			
			while(repeat==true)
			{
				if(runPicks>15)
				{
					repeat = true;
					
					try {
					Random rand = new Random();
					// Each attempt gets a fresh array. sequence is replaced only when an attempt
					// gets through without an exception.
					short[] seq1= new short[41];
					short[] uniqueSequence =new short[40]; 
					seq1[0] = (short)(rand.nextInt(style)+1);
					runPicks=0;
					boolean flag=true;
					
					while(flag==true)
					{
						short r=(short) (style-1);
						seq1[0] = (short)(rand.nextInt(style)+1);
						
						//------------------------------------
						int i;
						 flag=false; 
						// This fills positions 0 to style-2 with style-1 different numbers out of
						// 1 to style, so a free number always exists and the retry ends. For style
						// 3 it picks two different numbers from {1,2,3}.
						for (i=1; i<=r-1; i++)
						{						
							boolean same=true;
							while(same==true)
							{							
								seq1[i]=(short) (rand.nextInt(style)+1);
								int j ;
								same = false;
								for (j=i-1; j>=0;j--){
									//checking if the generated number is unique
								if (seq1[j] ==seq1[i])
								{
									same=true;
									 break;
								}
							
								}
							}
						}
						//-------------------------------------------		
						 i=r;
						// i starts at style-1, the lowest position a flag can get. So every
						// look-back of style-1 places stays at index 0 or above.
						while(i<total)
						{
							switch (marks[i])
							{
								case 0: 
								{
									//find index of the next flag in the array
								 	short end=(short)i;
									// length is at least 1 here because marks[i] is 0.
									while (marks[end]==0)
									{ end=(short) (end+1);}
									//number of unflagged positions before that flag
									short length =(short) (end-i);
							
									//the run is too long: build new flags and start over
									if(length>style-1)
									{
										// New flags keep the same pickCount and get the end mark
										// back. Setting flag to true makes the outer loop rebuild
										// the sequence from position 0.
										generateSpacedValues(total,pickCount,style);
										buildMarks(total,pickCount);
										marks[total]=1;
										flag=true;
										break;
									}
									
									if(length!=1)
									{
										//an extra number that differs from the previous style-1 numbers
										short extra=0;
										boolean check=true;
										while(check==true)
										{
											extra=(short)(rand.nextInt(style)+1);
											check=false;
											for (int g=i-1; g>i-style; g--)
											{
												if(seq1[g]==extra)
													 check=true;
											}
										}
										
										//the numbers the run is filled from
										short g1;
										// This takes length numbers starting style-1 places back.
										// For example, style 3, i 5 and length 2 read seq1[3] and
										// seq1[4].
										for (g1 = 0; g1<length; g1++)
											uniqueSequence[g1] = seq1[g1+i-style+1];
										
										seq1[i]=uniqueSequence[rand.nextInt(length)];
										// After extra is added, uniqueSequence has length+1
										// entries for the length positions of the run.
										uniqueSequence[length] =extra;
										
										//fill the rest of the run without repeating a number of the run
										for (int k4 = i+1 ; k4<end ; k4++)
										{
											boolean changed=true;
											while(changed==true)
											{
												// This counts picks over the whole attempt, not per
												// run, and is reset only when a new attempt starts.
												runPicks++;
												seq1[k4]=uniqueSequence[rand.nextInt(length+1)];
												changed=false;
												for(int m = k4-1; m>=i;m--)
												{
													if(seq1[m]==seq1[k4])
														changed=true;
												}
												if(runPicks>15)
													break;
											}
											if(runPicks>15)
												break;
										}
									}
									else
									{
										//a single free position repeats the number style-1 places back
										seq1[i]=seq1[i-style+1];
									}
									
									if(runPicks>15)
										break;
									
									//the flagged position closing the run gets a number
									//different from the previous style-1 numbers
									int flag2=1;

									while(flag2==1)
									{
										flag2=0;
										// end may equal total when the run reaches the end mark;
										// seq1 has room for index 40.
										seq1[end]=(short)(rand.nextInt(style)+1);
										 for(int j2=end-1;j2>end-style;j2--)
										{ 
												if(seq1[j2]==seq1[end])
													flag2=1;
										}

									}
									
									// The i++ below then moves past the flagged position just
									// filled.
									i=end;
									break;
								}
								case 1: 
								{
										//flag found: a number different from the previous style-1 numbers
									int flag2=1;
									
									while(flag2==1)
									{	
										flag2=0;
										seq1[i]=(short)(rand.nextInt(style)+1);
										for(int j2=i-1;j2>i-style;j2--)
										{ 
												if(seq1[j2]==seq1[i])
													flag2=1;
										}

									}
									break;
								}
							}
							if(flag==true)	
							 break;
							i++;	
							
							if(runPicks>15)
								break;
						}
						
						if(runPicks>15)
							break;
					}
					sequence= seq1;
				}
					catch (Exception e){
						//a failed attempt is repeated, as one that went over the limit of picks is
						runPicks=16;
					}
				}
				else
					repeat = false;
			}
		}
		
		
		/*
		 * generateSpacedValues will generate a set of random spaced values 
		 * such that the spacing between two neighbouring values is 
		 * not more than the delay
		 */
		public void generateSpacedValues(short total,short flags, short delay)
		{
			// numbers resembling position of flags 
			short[] values = new short[23];
			
			//values are drawn between delay-1 and total-1
			short delayMinus1 = (short) (delay-1);
			
			//keep generating until you find a valid set 
			//which means no distance between two neighbouring flags is > delay
			boolean flag = true;
			
			Random rand = new Random();
			
			 // Values run from delay-1 to total-1. For example, total 30 and delay 3 give
			 // difference 28 and values 2 to 29. flags must not exceed difference, or the redraw
			 // loop cannot end.
			 short difference = (short)(total-delayMinus1);
			 short countFlag1,i;
			
			while(flag==true)
			{
				
				values[0] = (short)(rand.nextInt(difference)+delayMinus1);
				
				for (countFlag1=1;countFlag1<flags; countFlag1++)
				{
					values[countFlag1] = (short)(rand.nextInt(difference)+delayMinus1);
					
					// A value drawn again is checked against every earlier value again.
					for (i = (short)(countFlag1-1); i>=0; i--)
							if (values[i]==values[countFlag1])
							{
								values[countFlag1]= (short)(rand.nextInt(difference)+delayMinus1);
								i = countFlag1;
							}
				}
				
				
				//sorting the values
				short m,n;
				// This sorts in ascending order so that neighbouring flags can be compared below.
				for (n=0;n<flags-1;n++)
				{ 
				for (m=(short)(n+1);m<flags; m++)
					if (values[m]<values[n])
					{
						short temp = values[m];
						values[m]=values[n];
						values[n]=temp;
					}
				}
				
				flag = false;
				 // Only gaps between flags are tested here. generateSequence checks the stretches
				 // before the first flag and after the last one.
				 for(short j = 0; j<flags-1; j++)
				{
					if(values[j+1]-values[j]>delay)
					{
							flag=true;
							break;
					}
				}
				
			}
			
		spacedValues = values;	
		}
		
		
		//**
		//buildMarks will take the flag positions in spacedValues
		//then it will build a row whereof the positions of the flags are marked
		//by 1's and those who aren't are marked by 0's
		public void buildMarks(short total, short pickCount)
		{
			// Each call builds a fresh array, so flags from an earlier call never carry over.
			short[] mrks = new short[41];
			short y, x,flagCount;
			// This scans size positions, the field set in generate, and only the first pickCount
			// entries of spacedValues.
			for (y=0;y<size; y++)
			{
				for (x=0;x<pickCount; x++)
				{
						if (spacedValues[x]==y)
						{
							mrks[y]=1;
						}
			}
		}
			
		for (flagCount=0;flagCount<size;flagCount++){
			if(mrks[flagCount]!=1)
				mrks[flagCount]=0;
		}
		

		marks = mrks;	
		}
}
