package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import br.ufsc.edugraf.telis.maquina.bidimensional.Cursor2d;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.ImagemAWT;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

// a classe que gerencia o ?cone de manipula??o de imagens
public class IconeImagem  extends Icone implements ImageObserver
{
        // atributos
    // as dimens?es da imagem, na escala real
    int w = 0;
    int h = 0;

        // m?todos
    // construtor da classe
    public IconeImagem(CursorAWT cursor, ImagemAWT imagem, CentralDeIcones central)
    {
        super(cursor, central);

        // temporario ...
        Label label = new Label(); // ?

        // atributos
        this.imagem = imagem;

        // A throwaway Label serves as observer; these return -1 while the image is still loading.
        h = this.imagem.imagem.getHeight(label);
        w = this.imagem.imagem.getWidth(label);

        // registrar este icone como observador da imagem
        this.imagem.imagem.getHeight(this);
    }

    // m?todos
    // o m?todo de desenho da imagem
    public void desenhar(Graphics g, int largura, int altura)
    {
        if (!cursor.estaVivo()) return;

        desenharImagemCentrada(imagem.imagem, cursor, g, largura, altura);
    }

    public synchronized void desenharImagemCentrada(Image image, Cursor2d cursor2d, Graphics g, int largura, int altura)
    {

        // Cursor coordinates have their origin at the center and y pointing up; in a 400x300
        // world, cursor (10,20) maps to screen (210,130).
        double cursor2d_x = cursor2d.x + (largura >> 1);
        double cursor2d_y = -cursor2d.y + (altura >> 1);

        int w = image.getWidth(this);
        int h = image.getHeight(this);
        g.drawImage(image,
                    (int) Math.round(cursor2d_x - w / 2),
                    (int) Math.round(cursor2d_y - h / 2), this);

        // marcar a nova regi?o como off-limite para o cursor...
        obterArea().x = (int) Math.round(cursor2d_x - w / 2);
        obterArea().y = (int) Math.round(cursor2d_y - h / 2);

        // The 2-pixel margin matches obterAreaSeEm, so the repaint covers the drawn image.
        obterArea().width = w + 2;
        obterArea().height = h + 2;

    }


    // o m?todo de controle do download da imagem
    // muito b?sico por enquanto, basicamente para avisar que vai redesenhar...
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int l, int a)
    {

        // Stops observing once this is no longer the cursor's icon.
        if (cursor.obterIconeReal() != this)
        {
            cursor = null; // garbage collection
            return false;
        }

        // se o cursor est? invisivel...

        if (!cursor.isvisivel)
        {
            // desregistrar o travamento do cursor
            // (n?o mostrar nas camadas de cima)
            return true;
        }

        if (!cursor.estaVivo())
        {
            return false;
        }

        int state = -1;

        // Repaints when a whole frame or the whole image is available.
        if ((infoflags & (ALLBITS | FRAMEBITS)) != 0)
            state = 0;

        if (state >= 0)
        {
            central.desenharRegiao(obterArea());

        }
        // Keeps receiving updates until the image is complete or aborted.
        return (infoflags & (ALLBITS | ABORT)) == 0;
    }


    // (abstract em Icone) pede ?rea conforme o estado atual do carrinho...
    public Rectangle obterAreaSeEm (
            double x, double y, double direction,
            int mundo_largura, int mundo_altura )
    {

        // Same conversion as desenharImagemCentrada, but from the given state instead of the live
        // cursor.
        double cursor2d_x = x + (mundo_largura >> 1);
        double cursor2d_y = -y + (mundo_altura >> 1);

        int w = imagem.imagem.getWidth(this);
        int h = imagem.imagem.getHeight(this);

        Rectangle rect = new Rectangle();
        rect.x = (int) Math.round(cursor2d_x - w / 2);
        rect.y = (int) Math.round(cursor2d_y - h / 2);
        rect.width = w + 2;
        rect.height = h + 2;

        return rect;
    }

}
